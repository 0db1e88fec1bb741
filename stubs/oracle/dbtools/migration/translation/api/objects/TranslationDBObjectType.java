// Stands in for the host's translation API.
package oracle.dbtools.migration.translation.api.objects;

public class TranslationDBObjectType{
	private final String simpleTypeName;

	public TranslationDBObjectType(String simpleTypeName) {
		this.simpleTypeName = simpleTypeName;
	}

	public String getSimpleTypeName() {
		return simpleTypeName;
	}
}
