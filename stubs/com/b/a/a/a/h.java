// Stand-in for the obfuscated library class com.b.a.a.a.h (a purchase's details), written for
// this project from its callers, which read none of its members.
package com.b.a.a.a;

public class h {
}
