/*
 * Checks an order whose header is being changed. The id is required, createdOn, items and client
 * must be empty, and the shipping fields and total get the same bounds as on creation.
 */
package org.miritix.example.knockout.validation;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.miritix.example.knockout.domain.Order;

@Component
@Scope("prototype")
public class OrderUpdateValidator
		extends HandyValidator<Order> {
	@Override
	public void validate(Object state) {
		Order target = self.getTarget();
		
		self.field("id", target.getId());
		// The id is required so OrderService.update can load the stored order.
		self.required(Errors.MUST_BE_ID);
		
		// The creation time cannot be changed through an update.
		self.missing("createdOn", target.getCreatedOn()); 
		
		self.field("shipAddress", target.getShipAddress());
		self.required();
		self.mustHaveLengthBetween(5, 50, Errors.LENGTH_5_AND_50);
		
		self.field("shipCity", target.getShipCity());
		self.required();
		self.mustHaveLengthBetween(2, 50, Errors.LENGTH_2_AND_50);
		
		self.field("shipCountry", target.getShipCountry());
		self.required();
		self.mustHaveLengthBetween(2, 50, Errors.LENGTH_2_AND_50);
		
		self.field("shipZip", target.getShipZip());
		self.required();
		// Zip length must be exactly five, as on creation.
		self.mustHaveLengthBetween(5, 5, Errors.LENGTH_ZIP);
		
		self.field("total", target.getTotal());
		self.required(Errors.MUST_BE_MONEY);
		self.mustBeGreaterThan(0f, Errors.GREATER_ZERO);		
			
		// Items and client must be absent, so this update covers only header fields; items go
		// through updateItems.
		self.missing("orderItems", target.getOrderItems());
		self.missing("client", target.getClient());
	}
}
