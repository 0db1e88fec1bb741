// Stands in for the host: loads the plug-in and translates the objects named on the command line.
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.dbtools.migration.parser.mysql.MySQLParserMain;
import oracle.dbtools.migration.translation.api.exceptions.TranslationException;
import oracle.dbtools.migration.translation.api.objects.TranslationDBObject;
import oracle.dbtools.migration.translation.api.objects.TranslationDBObjectReference;
import oracle.dbtools.migration.translation.api.objects.TranslationDBObjectType;

public class HostExample{
	public static void main(String[] args) throws Exception {
		MySQLParserMain parser = new MySQLParserMain();
		try {
			TranslationDBObjectReference emulation = new TranslationDBObjectReference("MYSQL_EMULATION", new TranslationDBObjectType("PACKAGE"));
			System.out.println(parser.getEmulationPackageForSchema(null, emulation, null).getDBObject().getDdl());
			for (int i = 0; i + 2 < args.length; i += 3) {
				TranslationDBObjectReference ref = new TranslationDBObjectReference(args[i + 1], new TranslationDBObjectType(args[i]));
				TranslationDBObject obj = new TranslationDBObject(ref, Files.readString(Path.of(args[i + 2])));
				System.out.println(parser.translate(obj, (reference, omwbObj) -> reference,
						limitation -> System.out.println("-- " + limitation.getDescription()), null,
						parser.startTranslationSession()).getDBObject().getDdl());
			}
		} catch (TranslationException e) {
			System.err.println("Error:" + e.getMessage());
			System.exit(1);
		}
	}
}
