// Stands in for the host's translation API.
package oracle.dbtools.migration.translation.api;

import oracle.dbtools.migration.translation.api.objects.TranslationDBObject;

public class TranslationResult{
	private final TranslationDBObject dbObject;

	public TranslationResult(TranslationDBObject dbObject, Object limitations, Object asts) {
		this.dbObject = dbObject;
	}

	public TranslationDBObject getDBObject() {
		return dbObject;
	}
}
