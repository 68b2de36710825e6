/*
 * Checks a client for saving: id and orders must be empty, name is required and 2 to 50 characters
 * long, and email must match the email pattern.
 */
package org.miritix.example.knockout.validation;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.miritix.example.knockout.domain.Client;

@Component
@Scope("prototype")
public class ClientSaveValidator
		extends HandyValidator<Client> {

	@Override
	public void validate(Object state) {
		Client target = self.getTarget();
		
		// A new client must arrive without an id.
		self.missing("id", target.getId());
		
		self.field("name", target.getName());
		self.required();
		self.mustHaveLengthBetween(2, 50, Errors.LENGTH_2_AND_50);

		self.field("email", target.getEmail());
		self.mustBeEmail(Errors.EMAIL);

		// Orders must not come in with the client, so a save never carries them.
		self.missing("orders", target.getOrders());
	}
}
