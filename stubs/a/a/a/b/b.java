// Thin class: a second obfuscated name for commons-lang StringUtils; the methods are b_2's (commons-lang3 on the class path).
package a.a.a.b;

public class b extends b_2 {
}
