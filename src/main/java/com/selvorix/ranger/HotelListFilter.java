/*
 * Declares an empty class that has no fields or methods.
 */
package com.selvorix.ranger;

/**
 * No fields, constructors or methods are declared, so it holds no state.
 */
public class HotelListFilter {

}
