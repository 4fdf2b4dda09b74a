/*
 * Holds the id of the one menu resource, main, for code that inflates menus by number.
 */
package com.garmeto.chss;

public final class R$menu {
    public static final int main = 2131361792;
}
