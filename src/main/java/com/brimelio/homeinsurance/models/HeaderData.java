/*
 * Section title paired with a public, mutable, initially empty generic item list.
 */
package com.brimelio.homeinsurance.models;

import java.util.ArrayList;

public class HeaderData<T> {
    public String titleText;
    public ArrayList<T> itemData = new ArrayList<>();
}
