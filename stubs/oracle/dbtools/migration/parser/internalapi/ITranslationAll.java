// Stands in for the host's translation API.
package oracle.dbtools.migration.parser.internalapi;

import java.io.Reader;

import oracle.dbtools.migration.parser.ext.ExtAST;
import oracle.dbtools.migration.translation.api.ITranslationContext;
import oracle.dbtools.migration.translation.api.ITranslationLogging;
import oracle.dbtools.migration.translation.api.ITranslationManager;
import oracle.dbtools.migration.translation.api.TranslationResult;
import oracle.dbtools.migration.translation.api.TranslationSession;
import oracle.dbtools.migration.translation.api.exceptions.TranslationException;
import oracle.dbtools.migration.translation.api.objects.TranslationDBObject;
import oracle.dbtools.migration.translation.api.objects.TranslationDBObjectReference;
import oracle.dbtools.migration.translation.api.prefs.TranslationPreferences;

public interface ITranslationAll{
	TranslationResult getEmulationPackageForSchema(Object conn, TranslationDBObjectReference obj, ITranslationContext context) throws TranslationException;

	TranslationSession startTranslationSession();

	TranslationResult translate(TranslationDBObject obj, ITranslationContext context, ITranslationLogging logging, ITranslationManager utils, TranslationSession session) throws TranslationException;

	String translate(String sqlText) throws TranslationException;

	Reader translate(Reader in) throws TranslationException;

	TranslateResultWithASTs translateAndGetASTS(String sqlText) throws TranslationException;

	ITranslationAnalysisResult analyse(String sqlText) throws TranslationException;

	ExtAST getAST(String statement) throws TranslationException;

	ITranslationAnalysisResult lex(String sqlText) throws TranslationException;

	boolean recognize(String sqlText) throws TranslationException;

	void setPreferences(TranslationPreferences pref);
}
