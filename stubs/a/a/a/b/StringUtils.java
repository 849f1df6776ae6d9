// Thin class: a renamed commons-lang StringUtils; the methods are b_2's (commons-lang3 on the class path).
package a.a.a.b;

public class StringUtils extends b_2 {
}
