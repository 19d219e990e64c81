// Stand-in for the JDK-internal annotation com.sun.istack.internal.NotNull, which old JDKs
// shipped and no registry serves. It only marks a parameter; nothing reads it.
package com.sun.istack.internal;

public @interface NotNull {
}
