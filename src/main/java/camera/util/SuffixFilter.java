/*
 * Filename filter that accepts names ending with a dot followed by the given suffix.
 */
package camera.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * @ClassName SuffixFilter
 */
public  class SuffixFilter implements FilenameFilter {

    public String suffix;

    {
        // Runs before the constructor body, so SuffixFilter("pdf") matches names ending in ".pdf",
        // case-sensitively.
        suffix = ".";
    }

    public SuffixFilter(String suffix) {
        this.suffix +=suffix;

    }

    @Override
    public boolean accept(File file, String name) {
        return name.endsWith(suffix);
    }
}
