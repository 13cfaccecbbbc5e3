/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.drabemex.tosscall.ui.activity;

class EmptyPlaceholder {

}
