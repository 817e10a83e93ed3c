/*
 * Last-in-first-out stack of singly linked nodes that recycles removed nodes through a separate
 * free list, so a push after a pop reuses a node instead of allocating. stackLock guards head and
 * poolLock guards the free list; where both are held, stackLock is taken first. pop returns null
 * both for an empty stack and for a pushed null.
 */
package com.velvinex.domain;

public class VigoSyncStack<E> {

    /**
     * Used by computeHead: receives the top element or null, and returning null removes the top.
     */
    public interface UnaryOperator<E> {
        E apply(E e);
    }

    private class Node<E> {
        private E element = null;
        private Node<E> next = null;
    }

    private final Object poolLock = new Object();
    private Node<E> poolHead = null;

    private Node<E> getNode() {
        if (poolHead == null) {
            return new Node<>();
        } else {
            synchronized (poolLock) {
                Node<E> node = poolHead;
                poolHead = poolHead.next;
                return node;
            }
        }
    }

    /**
     * Clears element so a pooled node keeps no reference to a removed value.
     */
    private void retNode(Node<E> node) {
        synchronized (poolLock) {
            node.next = poolHead;
            node.element = null;
            poolHead = node;
        }
    }

    private final Object stackLock = new Object();
    private Node<E> head = null;

    public void push(E element) {
        synchronized (stackLock) {
            Node<E> node = getNode();
            node.element = element;
            node.next = head;
            head = node;
        }
    }

    public E pop() {
        E element = null;
        synchronized (stackLock) {
            Node<E> node = head;
            if (node != null) {
                head = head.next;
                element = node.element;
                retNode(node);
            }
        }
        return element;
    }

    /**
     * Swaps the top under one lock hold: with stack [a, b], popAndPush(c) returns a and leaves [c,
     * b]; on an empty stack it pushes and returns null.
     */
    public E popAndPush(E element) {
        E res = null;
        synchronized (stackLock) {
            Node<E> node = head;
            if (node != null) {
                head = head.next;
                res = node.element;
                retNode(node);
            }
            Node<E> newNode = getNode();
            newNode.element = element;
            newNode.next = head;
            head = newNode;
        }
        return res;
    }

    public void computeHead(UnaryOperator<E> operator) {
        synchronized (stackLock) {
            // pop and push below re-enter stackLock, which Java monitors allow. As a counter:
            // empty passes null and returning 1 pushes 1; the next call gets 1 and returning 2
            // replaces it in place.
            E headVal = operator.apply(head == null ? null : head.element);
            if (headVal == null) {
                pop();
            } else if (head == null) {
                push(headVal);
            } else {
                head.element = headVal;
            }
        }
    }

    public boolean isEmpty() {
        return head == null;
    }

    public boolean hasOneLeft() {
        synchronized (stackLock) {
            if (isEmpty()) {
                return false;
            }
            return head.next == null;
        }
    }

    public void clear() {
        Node<E> fromHead;
        // Only detaching the chain needs stackLock; nodes go back to the free list after it is
        // released.
        synchronized (stackLock) {
            fromHead = head;
            head = null;
        }
        // retNode relinks the node into the pool, so take the next one first
        while (fromHead != null) {
            Node<E> currentHead = fromHead;
            fromHead = fromHead.next;
            retNode(currentHead);
        }
    }
}
