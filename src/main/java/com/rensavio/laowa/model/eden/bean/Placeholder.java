/*
 * Empty class with no fields or methods of its own.
 */
package com.rensavio.laowa.model.eden.bean;

public class Placeholder {
}
