/*
 * Checks that the name converter maps characters to 7-bit codes and back: ASCII codes pass
 * through, 127 is the degree sign, a non-ASCII character becomes '?', empty text is 0 and a
 * control code reads as empty.
 */
package com.renvatra.waldorf.blofeld.patch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renvatra.hibernate.bo.ParameterBO;

import org.junit.jupiter.api.Test;

class BlofeldPatchNameConverterTest {

	private final BlofeldPatchNameConverter converter = new BlofeldPatchNameConverter();

	@Test
	void printableCharacterIsItsAsciiCode() {
		assertEquals(65, converter.getValue("A"));
		assertEquals("A", converter.getString(65));
	}

	@Test
	void degreeSignStandsFor127() {
		assertEquals(127, converter.getValue("°"));
		assertEquals("°", converter.getString(127));
	}

	@Test
	void characterOutsideAsciiBecomesQuestionMark() {
		assertEquals('?', converter.getValue("é"));
	}

	@Test
	void emptyStringIsZero() {
		assertEquals(0, converter.getValue(""));
	}

	@Test
	void controlCodesGiveEmptyString() {
		assertEquals("", converter.getString(31));
	}

	@Test
	void parameterIsReadFromItsDecimalValue() {
		ParameterBO parameter = new ParameterBO();
		// getString reads the parameter's decimal value, and 122 is 'z'.
		parameter.setDecimalValue(122L);

		assertEquals("z", converter.getString(parameter));
	}
}
