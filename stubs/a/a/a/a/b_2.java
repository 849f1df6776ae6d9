// Thin class under an obfuscated name for commons-io IOUtils (real jar commons-io 2.16.1 on the class path).
package a.a.a.a;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.commons.io.IOUtils;

public class b_2 {

    /** IOUtils.toString(InputStream): reads the whole stream as text (platform charset). */
    public static String b(InputStream input) throws IOException {
        return IOUtils.toString(input, Charset.defaultCharset());
    }

    /** IOUtils.copy(InputStream, OutputStream): returns the byte count, -1 above 2 GB. */
    public static int a(InputStream input, OutputStream output) throws IOException {
        return IOUtils.copy(input, output);
    }
}
