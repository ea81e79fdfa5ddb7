/*
 * Package-private class with no fields, constructors or methods.
 */
package com.rensavio.laowa.util;

class EmptyPlaceholder {
}
