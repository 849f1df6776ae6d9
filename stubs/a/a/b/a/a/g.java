// Thin class under an obfuscated name for httpmime's MultipartEntity (real jar httpmime 4.0.3 on the class path).
package a.a.b.a.a;

import org.apache.http.entity.mime.MultipartEntity;

public class g extends MultipartEntity {
}
