// Thin class: a renamed commons-lang DateUtils; the methods are a_2's (commons-lang3 on the class path).
package a.a.a.b.c;

public class DateUtils extends a_2 {
}
