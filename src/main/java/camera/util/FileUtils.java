/*
 * Static helpers that turn files and strings into display values: a PDFFileInfo built from a File,
 * a formatted modification time, percent-escaped URL text, a name taken from a path, a readable
 * size and an extension. No state is shared between calls.
 */
package camera.util;

import android.text.TextUtils;

import com.zaltavia.frame.api.bean.PDFFileInfo;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * @ClassName FileUtils
 * @Description 文件工具类
 */
public class FileUtils {

    /**
     * 文件对象转换文件信息对象
     */
    public static PDFFileInfo toPdfFileInfo(File file) {
        PDFFileInfo info = new PDFFileInfo();
        info.setFileName(file.getName());
        info.setFilePath(file.getPath());
        info.setFileSize(file.length());
        info.setTime(formatLastModified(file));

        int index = file.getName().lastIndexOf(".");
        if (index > 0) {
            String fileType = file.getName().substring(index + 1);
        }

        return info;
    }

    /**
     * 格式化文件创建(最后修改)时间
     */
    public static String formatLastModified(File file) {
        Calendar calendar = Calendar.getInstance();
        // A new formatter on each call, in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // File.lastModified returns 0 for a missing file, so the epoch is formatted.
        calendar.setTimeInMillis(file.lastModified());
        return sdf.format(calendar.getTime());
    }

    public static String urlEncode(String URL) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < URL.length(); i++) {
            char c = URL.charAt(i);
            // Chars 0 to 255, including spaces and slashes, pass through unchanged. Only higher
            // chars are escaped.
            if (c >= 0 && c <= 255) {
                sb.append(c);
            } else {
                byte[] b;
                try {
                    b = Character.toString(c).getBytes("utf-8");
                } catch (Exception ex) {
                    System.out.println(ex);
                    b = new byte[0];
                }
                for (int j = 0; j < b.length; j++) {
                    int k = b[j];
                    // Bytes are signed, so adding 256 maps -30 to 226. For example, '€' becomes
                    // %E2%82%AC.
                    if (k < 0) k += 256;
                    sb.append("%" + Integer.toHexString(k).toUpperCase());
                }
            }
        }
        return sb.toString();
    }

    /**
     * 从URL中解析文件名称
     */
    public static String fileNameFromPath(String path) {
        String fileName = null;
        try {
            // Without a slash, lastIndexOf gives -1 and substring(0) keeps the whole path. A null
            // path throws and is rethrown.
            fileName = path.substring(path.lastIndexOf("/") + 1);

        } catch (Throwable throwable) {
            if (TextUtils.isEmpty(fileName)) {
                String.valueOf(System.currentTimeMillis());
            }
            throw throwable;
        }

        if (!TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        // A path ending in a slash yields an empty name, so the current millis are used as the
        // name instead.
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 转换文件大小
     */
    public static String formatFileSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Handled separately because the "#.00" pattern would format zero as ".00".
        if (fileSize == 0) {
            return "0B";
        }
        if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            // For example, 1536 becomes 1536 / 1024 = 1.5, formatted as "1.50KB".
            fileSizeString = df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 获取文件名 的 后缀
     *
     * @param fileName 文件名
     */
    public static String getFileExtension(String fileName) {
        // Returns "gz" for "a.tar.gz". With no dot, lastIndexOf is -1, so the whole name comes
        // back.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }


}
