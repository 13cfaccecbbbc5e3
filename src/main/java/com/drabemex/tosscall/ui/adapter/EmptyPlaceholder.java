/*
 * Declares an empty package-private class with no fields, constructors or methods beyond the
 * defaults.
 */
package com.drabemex.tosscall.ui.adapter;

class EmptyPlaceholder {}
