/*
 * Reads a named field from an object, searching the object's class and then each superclass and
 * making the field accessible first.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * Reads fields by name, private ones and inherited ones too.
 */
final class Reflection {

    private Reflection() {
    }

    static Object getFieldValue(Object target, String name) {
        // A subclass field hides a same-named one further up; finding none anywhere throws
        // DispatchException.
        for (Class c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException ex) {
                // look in the superclass
            } catch (IllegalAccessException ex) {
                throw new WrappedException(ex);
            }
        }
        throw new DispatchException("no field " + name + " in " + target.getClass().getName());
    }
}
