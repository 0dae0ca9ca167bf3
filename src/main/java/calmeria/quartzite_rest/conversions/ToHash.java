/*
 * Declares the one-method contract that the to-hash dispatcher calls through fn__669.
 */
package calmeria.quartzite_rest.conversions;

/**
 * The interface behind the ToHash protocol, as gen-interface builds it. A class that implements
 * it answers to-hash through to_hash without being extended.
 */
public interface ToHash {
    /**
     * Takes no argument because the receiver is the object being converted; the value it returns
     * becomes the result of to-hash.
     */
    Object to_hash();
}
