/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.rensavio.laowa.model.pcenter.adapter;

class EmptyHolder {
}
