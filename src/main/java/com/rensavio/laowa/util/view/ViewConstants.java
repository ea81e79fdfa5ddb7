/*
 * Empty package-private class that declares no members.
 */
package com.rensavio.laowa.util.view;

 class ViewConstants {
}
