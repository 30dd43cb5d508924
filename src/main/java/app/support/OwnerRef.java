package app.support;

/**
 * Holds the object a listener acts for (MultiListener's purchase flow reads owner).
 */
public final class OwnerRef {
    public Object owner;

    public OwnerRef(Object owner) {
        this.owner = owner;
    }
}
