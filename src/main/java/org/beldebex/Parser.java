/*
 * Contract for turning a single input string into a typed value.
 */
package org.beldebex;

public interface Parser<T> {
    T parse(String value);
}
