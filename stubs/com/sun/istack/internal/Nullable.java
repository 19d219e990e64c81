// Stand-in for the JDK-internal annotation com.sun.istack.internal.Nullable, which old JDKs
// shipped and no registry serves. It only marks a value that may be null; nothing reads it.
package com.sun.istack.internal;

public @interface Nullable {
}
