/*
 * Adds shared checks to ConstraintValidator for the validators in this package. Every helper calls
 * through self, not this, so setSelf can point all of them at another validator instance.
 */
package org.miritix.example.angular.validation;

import org.miritix.Dtobase;
import org.miritix.validation.ConstraintValidator;

public class HandyValidator<T extends Dtobase> extends ConstraintValidator<T> {

    protected HandyValidator<T> self = this;

    public void setSelf(ConstraintValidator<T> value) {
        self = (HandyValidator<T>) value;
    }

    /**
     * The check order is assigned, then not null, then stop().
     */
    public void required() {
        self.mustBeAssigned(Errors.REQUIRED);
        self.mustBeNotNull(Errors.REQUIRED);
        self.stop();
    }

    /**
     * This works like required(), with a format check placed between the assigned and not-null
     * checks.
     */
    public void required(String wrongFormatMessage) {
        self.mustBeAssigned(Errors.REQUIRED);
        self.mustBeValidFormat(wrongFormatMessage);
        self.mustBeNotNull(Errors.REQUIRED);
        self.stop();
    }

    public void mustBeEmail(String msg) {
        self.mustRegexpr("^[_a-z0-9-]+(\\.[_a-z0-9-]+)*@[a-z0-9-]+(\\.[a-z0-9-]+)*(\\.[a-z]{2,4})$", msg);
    }

    /**
     * A field that is unassigned or null passes; only a present value must pass the
     * required-with-format checks.
     */
    public void requiredIfAssigned(String msg) {
        if (self.isAssigned() && !self.isNull()) {
            self.required(msg);
        }
    }

    /**
     * This selects the field and requires it to be unassigned, reporting MUST_BE_EMPTY otherwise.
     */
    public void missing(String field, Object value) {
        self.field(field, value);
        self.mustBeNotAssigned(Errors.MUST_BE_EMPTY);
    }

    /**
     * This is empty here; each subclass puts its rules in this method.
     */
    public void validate(Object state) {
    }
}
