// Stand-in for the host program: a quantity as entered, value and units.
package star.common;

public record ScalarPhysicalQuantityInput(double value, String units) {
}
