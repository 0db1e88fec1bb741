/*
 * Drives MySQLParserMain.translate through a helper that wraps a DDL string in a source object
 * named v1, gets the target from a context lambda, and collects logged limitations in a list. A
 * successful run must return the context's own target reference, log one manual-translation
 * limitation, and produce placeholder Oracle DDL that keeps the source text inside block comments.
 * A failed lookup must throw before anything is logged.
 */
package oracle.dbtools.migration.parser.mysql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import oracle.dbtools.migration.translation.api.ITranslationContext;
import oracle.dbtools.migration.translation.api.TranslationLimitation;
import oracle.dbtools.migration.translation.api.TranslationResult;
import oracle.dbtools.migration.translation.api.exceptions.TranslationException;
import oracle.dbtools.migration.translation.api.exceptions.TranslationObjectNotFoundException;
import oracle.dbtools.migration.translation.api.objects.TranslationDBObject;
import oracle.dbtools.migration.translation.api.objects.TranslationDBObjectReference;
import oracle.dbtools.migration.translation.api.objects.TranslationDBObjectType;

import org.junit.Test;

public class MySQLParserMainTest{
	private final MySQLParserMain parser = new MySQLParserMain();
	/**
	 * JUnit 4 makes a new instance for each test, so this list starts empty, but nothing clears it
	 * between two translate calls in the same test.
	 */
	private final List<TranslationLimitation> limitations = new ArrayList<>();
	private final TranslationDBObjectReference target = reference("T1", "VIEW");

	private static TranslationDBObjectReference reference(String name, String type) {
		return new TranslationDBObjectReference(name, new TranslationDBObjectType(type));
	}

	/**
	 * Asserts that exactly one limitation was logged, so the list must be empty before the call.
	 * That limitation points at the source reference v1, while the result carries the target
	 * reference.
	 */
	private String translate(String type, String ddl, ITranslationContext context) throws TranslationException {
		TranslationDBObject obj = new TranslationDBObject(reference("v1", type), ddl);
		TranslationResult result = parser.translate(obj, context, limitations::add, null, parser.startTranslationSession());
		assertSame(target, result.getDBObject().getDBObjectReference());
		assertEquals(1, limitations.size());
		assertEquals("v1 requires manual translation", limitations.get(0).getDescription());
		assertSame(obj.getDBObjectReference(), limitations.get(0).getReference());
		return result.getDBObject().getDdl();
	}

	@Test
	public void viewAndProcedureBecomePlaceholders() throws TranslationException {
		assertEquals("CREATE OR REPLACE VIEW v1 AS \nSELECT * FROM DUAL;\n/*\nselect a from t\n*/\n",
				translate("VIEW", "select a from t", (ref, omwb) -> target));
		// Without this, the second call would see two limitations and fail.
		limitations.clear();
		// For procedures the commented source goes before END;, and no newline follows it.
		assertEquals("CREATE OR REPLACE PROCEDURE v1 AS \nBEGIN\n  NULL;\n/*\nbegin end\n*/\nEND;",
				translate("PROCEDURE", "begin end", (ref, omwb) -> target));
	}

	@Test
	public void commentMarkersInSourceAreSplit() throws TranslationException {
		assertEquals("CREATE OR REPLACE VIEW v1 AS \nSELECT * FROM DUAL;\n/*\na */\n/* c */\n/* b\n*/\n",
				translate("VIEW", "a /* c */ b", (ref, omwb) -> target));
	}

	/**
	 * fail() throws AssertionError, which this catch does not take, so a successful call still
	 * fails the test.
	 */
	private void assertFails(ITranslationContext context, String message) {
		try {
			translate("PROCEDURE", "x", context);
			fail();
		} catch (TranslationException e) {
			assertEquals(message, e.getMessage());
			assertEquals(0, limitations.size());
		}
	}

	@Test
	public void missingTargetReferenceFails() {
		// The exception's own text "none" is dropped, and the parser's message with its leading "
		// > " is expected.
		assertFails((ref, omwb) -> {
			throw new TranslationObjectNotFoundException("none");
		}, " > v1 Target reference not found");
		// A null target gives a different message, which must match exactly, including the two
		// spaces.
		assertFails((ref, omwb) -> null, " > v1 Target object reference  cannot be found");
	}

	@Test
	public void emulationCallsGiveTheBundledScript() throws TranslationException {
		// Null connection and context are accepted, and both calls must return the passed
		// reference itself with identical DDL.
		for (TranslationResult result : new TranslationResult[] {parser.getEmulationPackageForSchema(null, target, null),
				parser.getEmulationPackageForConnection(null, target, null)}) {
			assertSame(target, result.getDBObject().getDBObjectReference());
			assertEquals("CREATE OR REPLACE PACKAGE MYSQL_EMULATION AS\nEND MYSQL_EMULATION;\n/\n", result.getDBObject().getDdl());
		}
	}
}
