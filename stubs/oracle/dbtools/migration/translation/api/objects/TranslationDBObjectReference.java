// Stands in for the host's translation API.
package oracle.dbtools.migration.translation.api.objects;

public class TranslationDBObjectReference{
	private final String name;
	private final TranslationDBObjectType type;

	public TranslationDBObjectReference(String name, TranslationDBObjectType type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public TranslationDBObjectType getType() {
		return type;
	}
}
