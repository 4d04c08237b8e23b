// Stand-in for the host program: the selection index of an option.
package star.common;

public record EnumeratedOptionInput(int selected) {
}
