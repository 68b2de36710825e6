/*
 * Base validator adding shorthand checks over ConstraintValidator. Each helper calls through self,
 * which starts as this and can be replaced by setSelf. Subclasses select a field with field(...)
 * and then chain these helpers on it.
 */
package org.miritix.example.knockout.validation;

import org.miritix.Dtobase;
import org.miritix.validation.ConstraintValidator;

public class HandyValidator<T extends Dtobase>
	extends ConstraintValidator<T> {
	
	/** Used to facilitate other validators **/
	protected HandyValidator<T> self = this;

	/**
	 * The cast fails with ClassCastException unless value is a HandyValidator.
	 */
	public void setSelf(ConstraintValidator<T> value) {
		this.self = (HandyValidator<T>)value;
	}
	
	/**
	 * Requires the current field to be assigned and non-null, both reported as REQUIRED, then
	 * calls stop().
	 */
	public void required() {
		self.mustBeAssigned(Errors.REQUIRED);
		self.mustBeNotNull(Errors.REQUIRED);
		self.stop();
	}
	
	/**
	 * Like required(), with a format check between the assigned and non-null checks that reports
	 * the caller's message.
	 */
	public void required(String wrongFormatMessage) {
		self.mustBeAssigned(Errors.REQUIRED);
		self.mustBeValidFormat(wrongFormatMessage);
		self.mustBeNotNull(Errors.REQUIRED);
		self.stop();
	}
		
	public void mustBeEmail(String msg) {
		// The pattern lists only lower-case letters and needs a final dot part of 2 to 4 letters.
		// For example, "a_b.c@x-y.org" matches: "a_b.c" is the local part and ".org" the ending.
		self.mustRegexpr("^[_a-z0-9-]+(\\.[_a-z0-9-]+)*@[a-z0-9-]+(\\.[a-z0-9-]+)*(\\.[a-z]{2,4})$", msg);
	}

	/**
	 * An unassigned or null value passes untouched. Only a present value goes through the full
	 * required(msg) chain.
	 */
	public void requiredIfAssigned(String msg) {
		if(self.isAssigned() && !self.isNull()) {
			self.required(msg);
		}
	}
	
	/**
	 * Selects the field and requires it to be unassigned, reporting MUST_BE_EMPTY.
	 */
	public void missing(String field, Object value) {
		self.field(field, value);
		self.mustBeNotAssigned(Errors.MUST_BE_EMPTY);
	}
	
	@Override
	public void validate(Object state) {
		// subclasses supply the actual checks
	}	
}
