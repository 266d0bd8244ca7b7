// Stand-in for the e-sign SDK's helpers (esign.sdk.util.helper): reads a file into bytes.
package esign.sdk.util.helper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtils {
    /** 读取文件内容；读不到时为空数组 */
    public static byte[] convertByteArray(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }
}
