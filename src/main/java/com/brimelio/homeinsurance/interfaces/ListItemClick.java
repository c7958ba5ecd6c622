/*
 * Reports a click on one list item, passing the item itself.
 */
package com.brimelio.homeinsurance.interfaces;

public interface ListItemClick<T> {
    void onClick(T item);
}
