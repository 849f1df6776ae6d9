// Thin class under an obfuscated name for commons-io FileUtils (real jar commons-io 2.16.1 on the class path).
package a.a.a.a;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class a_2 {

    /** FileUtils.readFileToString(File, String charsetName). */
    public static String a(File file, String encoding) throws IOException {
        return FileUtils.readFileToString(file, encoding);
    }
}
