/*
 * Pairs up the command-line paths as input and output files, then runs one Jetifier processor over
 * all of the pairs in a single transform call, using Jetifier's default mapping config.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Build tool: rewrites support-library references of the given AARs to AndroidX (what Gradle's Jetifier does). */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        Set<FileMapping> files = new HashSet<>();
        // Arguments are read two at a time, input then output; with an odd count the last path is
        // skipped, so a.aar x.aar b.aar maps only a.aar to x.aar.
        for (int i = 0; i + 1 < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        processor.transform2(files, true, false);
    }
}
