/*
 * Validates a new client. The id and orders must be unassigned, the name is required and must be 2
 * to 50 characters long, and the email must match HandyValidator's email pattern.
 */
package org.miritix.example.angular.validation;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.miritix.example.angular.domain.Client;

@Component
@Scope("prototype")
public class ClientSaveValidator extends HandyValidator<Client> {

    @Override
    public void validate(Object state) {
        Client target = self.getTarget();
        self.missing("id", target.getId());

        // Each field call picks the property that the checks after it apply to.
        self.field("name", target.getName());
        self.required();
        self.mustHaveLengthBetween(2, 50, Errors.LENGTH_2_AND_50);
        self.field("email", target.getEmail());
        self.mustBeEmail(Errors.EMAIL);

        self.missing("orders", target.getOrders());
    }
}
