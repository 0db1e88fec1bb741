// Stands in for the host's translation API.
package oracle.dbtools.migration.translation.api.objects;

public class TranslationDBObject{
	private final TranslationDBObjectReference reference;
	private final String ddl;

	public TranslationDBObject(TranslationDBObjectReference reference, String ddl) {
		this.reference = reference;
		this.ddl = ddl;
	}

	public String getObjName() {
		return reference.getName();
	}

	public TranslationDBObjectType getType() {
		return reference.getType();
	}

	public String getDdl() {
		return ddl;
	}

	public TranslationDBObjectReference getDBObjectReference() {
		return reference;
	}

	public Object getOMWBObj() {
		return null;
	}
}
