/*
 * Wraps a Java Class as a ClassLike whose equality and hash code follow the wrapped class, so two
 * wrappers of the same class are equal; toString adds a note that Kotlin reflection is
 * unavailable.
 */
package unnamed;

public final class ClassReference implements ClassLike {
    public final Class jClass;

    public ClassReference(Class cls) {
        // Calling getClass() on the argument rejects null with a NullPointerException.
        cls.getClass();
        this.jClass = cls;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ClassReference)) {
            return false;
        }
        ClassReference classReference = (ClassReference) obj;
        Class otherClass = classReference.jClass;
        Class ownClass = this.jClass;
        return Equality.areEqual(ownClass, otherClass);
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
