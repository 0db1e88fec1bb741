// Stands in for the host's translation API.
package oracle.dbtools.migration.translation.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtil{
	public static String inputStreamToString(InputStream is) throws IOException {
		try (is) {
			return new String(is.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
