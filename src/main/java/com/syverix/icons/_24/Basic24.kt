/*
 * Empty singleton; icon properties can attach to it as extensions.
 */
package com.syverix.icons._24

public object Basic24
