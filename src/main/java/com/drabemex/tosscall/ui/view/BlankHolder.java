/*
 * Empty package-private class with no fields, methods or constructors.
 */
package com.drabemex.tosscall.ui.view;

class BlankHolder {
}
