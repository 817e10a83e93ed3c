package com.velvinex.domain;

/**
 * Simple synchronized unbounded pool.
 */
public class VigoPool<T> {
    private final VigoSyncStack<T> mObjects;
    private final ObjectFactory<T> mObjectFactory;

    public interface ObjectFactory<T> {
        T newInstance();
    }

    /**
     * Initializes the pool.
     *
     * @param factory Returns a new object to pool
     */
    public VigoPool(ObjectFactory<T> factory) {
        mObjectFactory = factory;
        mObjects = new VigoSyncStack<>();
    }

    /**
     * Gets a pooled object or creates one if none exists.
     */
    public T getObject() {
        // An empty stack pops null, so a new instance is created. The pool never limits how many
        // exist.
        T obj = mObjects.pop();
        return obj == null ? mObjectFactory.newInstance() : obj;
    }

    /**
     * Places the object back into a free pool so it may be used again.
     */
    public void setFree(T obj) {
        // Each object must be freed once; pushing it twice lets two callers get it.
        mObjects.push(obj);
    }
}
