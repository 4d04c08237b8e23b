// Stand-in for the host program's tree node, as text: the bean's display name, its
// @StarBeanProperty properties with their values, and the object's children, read again whenever
// the object's changed observable notifies.
package star.common.ui;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

import star.base.neo.ClientServerObject;
import star.base.neo.NeoObserver;
import star.base.neo.NeoSubject;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

public class ObjectNode extends NeoObserver {

  private final ClientServerObject _object;
  private final Object _bean;
  private final PropertyDescriptor[] _properties;
  private Collection<Object> _children;

  public ObjectNode(ClientServerObject object, Object bean) throws IntrospectionException {
    _object = object;
    _bean = bean;
    _properties = Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();
    object.getChangedObservable().addObserver(this);
    update(null, null);
  }

  @Override
  public void update(NeoSubject subject, Object arg) {
    _children = _object.isEmpty() ? List.of() : _object.getChildren();
  }

  @Override
  public String toString() {
    StringBuilder text = new StringBuilder(_bean.getClass().getAnnotation(StarBean.class).display());
    try {
      for (PropertyDescriptor property : _properties) {
        Method getter = property.getReadMethod();
        StarBeanProperty bean = getter == null ? null : getter.getAnnotation(StarBeanProperty.class);
        if (bean != null) {
          text.append("\n  ").append(bean.display()).append(bean.expert() ? " (expert)" : "")
              .append(": ").append(getter.invoke(_bean));
        }
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    for (Object child : _children) {
      text.append("\n  + ").append(((ClientServerObject) child).getPresentationName());
    }
    return text.toString();
  }
}
