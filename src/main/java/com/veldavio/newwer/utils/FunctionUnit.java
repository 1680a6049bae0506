/*
 * Empty class with no fields or methods.
 */
package com.veldavio.newwer.utils;

public class FunctionUnit {
}
