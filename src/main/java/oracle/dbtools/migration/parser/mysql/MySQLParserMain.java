/*
 * Turns MySQL database objects into placeholder Oracle DDL that keeps the source text inside a
 * comment and flags each object for manual translation, and serves a fixed emulation script loaded
 * from the classpath. The object translate method wraps the original DDL, resolves the target
 * reference through the context, and reports a limitation through the logging interface. Both
 * emulation-package methods share getEmulationPackage, which reads the resource and normalizes
 * line breaks. The string, reader, parsing and analysis entry points return null or false, and
 * startTranslationSession returns null.
 */
package oracle.dbtools.migration.parser.mysql;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.dbtools.migration.parser.ext.ExtAST;
import oracle.dbtools.migration.parser.internalapi.ITranslationAll;
import oracle.dbtools.migration.parser.internalapi.ITranslationAnalysisResult;
import oracle.dbtools.migration.parser.internalapi.TranslateResultWithASTs;
import oracle.dbtools.migration.translation.api.ITranslationContext;
import oracle.dbtools.migration.translation.api.ITranslationLogging;
import oracle.dbtools.migration.translation.api.ITranslationManager;
import oracle.dbtools.migration.translation.api.TranslationLimitation;
import oracle.dbtools.migration.translation.api.TranslationResult;
import oracle.dbtools.migration.translation.api.TranslationSession;
import oracle.dbtools.migration.translation.api.exceptions.TranslationException;
import oracle.dbtools.migration.translation.api.exceptions.TranslationObjectNotFoundException;
import oracle.dbtools.migration.translation.api.objects.TranslationDBObject;
import oracle.dbtools.migration.translation.api.objects.TranslationDBObjectReference;
import oracle.dbtools.migration.translation.api.prefs.TranslationPreferences;
import oracle.dbtools.migration.translation.util.FileUtil;

public class MySQLParserMain implements ITranslationAll{
	/**
	 * Resolved by the class loader, so the path is taken from the classpath root rather than
	 * relative to this package.
	 */
	private static final String EMULATIONFILE = "emulation/emulation_header.sql";
	
	public TranslationResult getEmulationPackageForConnection(
			Object conn, TranslationDBObjectReference obj,
			ITranslationContext context) throws TranslationException {
		
		TranslationDBObject dbobj = new TranslationDBObject(obj, getEmulationPackage());
		
		return new TranslationResult(dbobj, null, null);
	}

	@Override
	public TranslationResult getEmulationPackageForSchema(
			Object conn, TranslationDBObjectReference obj,
			ITranslationContext context) throws TranslationException {
		
		TranslationDBObject dbobj = new TranslationDBObject(obj, getEmulationPackage());
		
		return new TranslationResult(dbobj, null, null);
	}
	
	private String getEmulationPackage(){
		String emulationStr = null;
		InputStream is = this.getClass().getClassLoader().getResourceAsStream(EMULATIONFILE);
 		try {
			emulationStr = FileUtil.inputStreamToString(is);
			// normalize line breaks
	        Pattern multipleLines = Pattern.compile("(\r\n|\r|\n|\n\r)"); 
	    	Matcher m = multipleLines.matcher(emulationStr);
	    	// replaceAll resets the matcher first, so the match already found by find() is still
	    	// replaced.
	    	if (m.find()){
	    		emulationStr = m.replaceAll("\n");
	    	}
			
		} catch (IOException e) {
			// When reading fails, the warning uses the top stack frame as its message and the
			// method returns null.
			Logger.getLogger(this.getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
		}
		return emulationStr;
	}
	

	@Override
	public TranslationSession startTranslationSession() {
		return null;
	}


	@Override
	public TranslationResult translate(TranslationDBObject obj,
			ITranslationContext context, ITranslationLogging logging,
			ITranslationManager utils, TranslationSession session) throws TranslationException{
		String ddlRet = null;
        // Falls back to "Unknown Object" when obj or its name is null, so the generated DDL and
        // error messages always have a name.
        String objName = obj == null? "Unknown Object" : obj.getObjName() == null ? "Unknown Object" : obj.getObjName();
		TranslationDBObjectReference targetRef = null;
		// get the object type
		String objType = obj.getType().getSimpleTypeName();
		// The original DDL is kept inside a comment; nested comment markers are split
		// so that the enclosing comment stays well-formed.
		String formattedDDL = obj.getDdl();
		formattedDDL = replace(formattedDDL, "/*", "<endMultComment>\n/*");
		formattedDDL = replace(formattedDDL, "*/", "*/\n/*");
		formattedDDL = replace(formattedDDL, "<endMultComment>", "*/");
		
		// this is so that the manual translation is the option for MySQL objects.  
		// (and it needs to do a SELECT from DUAL otherwise it will get tied up in knots
		// on the compile when it does not find the base table
		if (objType.equalsIgnoreCase("view")) {
			// The type name is used as given, so a view "v1" yields "CREATE OR REPLACE View v1 AS"
			// with the SELECT from DUAL followed by the commented source.
			ddlRet = "CREATE OR REPLACE " + objType + " " + objName + " AS \n"+"SELECT * FROM DUAL;\n/*\n" + formattedDDL + "\n*/\n";
		} else {			
            // Any other type, such as a procedure "p", becomes a body whose only statement is
            // NULL, with the source commented out before END.
            ddlRet = "CREATE OR REPLACE " + objType + " " + objName + " AS "
                   + "\nBEGIN\n  NULL;\n/*\n" + formattedDDL + "\n*/\nEND;";
		}
        try {
            // get the target reference from the given reference
            targetRef = context.getTargetDBObjectReference(
                    obj.getDBObjectReference(), obj.getOMWBObj());
        
        } catch (TranslationObjectNotFoundException e) {
            // The new exception copies the original stack trace but is not given the original as
            // its cause.
            TranslationException te = new TranslationException(" > " + objName
                    + " Target reference not found");
            te.setStackTrace(e.getStackTrace());
            throw te;
        }
        if (targetRef != null) {
			// the destination object is a placeholder. A limitation is
			// always reported so that it is flagged as a code change item
			TranslationDBObject resultDBObject = new TranslationDBObject(
					targetRef, ddlRet);
			TranslationResult result = new TranslationResult(
					resultDBObject , null, null);
			
			String limitationDescription = objName + " requires manual translation";
			// The limitation is reported against the source reference, not the resolved target.
			TranslationLimitation translationLimitation = new TranslationLimitation(limitationDescription, null, 0, 0, 0, 0, obj.getDBObjectReference());
            logging.reportLimitation(translationLimitation);
			
			return result;
		} else {
			// if the reference is null we will absolutely fail to translate
			// this
			throw new TranslationException(" > " + objName
					+ " Target object reference  cannot be found");
		}


	}


	/**
	 * No free-text translation is done here; callers get null.
	 */
	@Override
	public String translate(String sqlText) throws TranslationException {
		return null;
	}


	@Override
	public Reader translate(Reader in) throws TranslationException {
		return null;
	}


	@Override
	public TranslateResultWithASTs translateAndGetASTS(String sqlText)
			throws TranslationException {
		return null;
	}


	@Override
	public ITranslationAnalysisResult analyse(String sqlText)
			throws TranslationException {
		return null;
	}


	@Override
	public ExtAST getAST(String statement) throws TranslationException {
		return null;
	}


	@Override
	public ITranslationAnalysisResult lex(String sqlText)
			throws TranslationException {
		return null;
	}


	/**
	 * Returning false means this translator never claims a statement as recognized.
	 */
	@Override
	public boolean recognize(String sqlText) throws TranslationException {
		return false;
	}


	@Override
	public void setPreferences(TranslationPreferences pref) {
		
	}
	/**
	 * Literal, non-regex replacement of every non-overlapping occurrence, scanning left to right;
	 * e.g. replace("aXXa", "XX", "Y") gives "aYa".
	 */
	static String replace(String input, String target, String replacement){
		StringBuffer out = new StringBuffer();
		int index = 0;
		int previndex = 0;
		while ((index = input.indexOf(target, index)) >= 0) {
			out.append(input.substring(previndex, index));
			out.append(replacement);
			// Both indexes move past the match, so the replacement text is never rescanned and
			// "aaa" with target "aa" is replaced only once.
			previndex = index += target.length();
		}
		out.append(input.substring(previndex));
		return out.toString();

	}
}
