/*
 * Checks an order for creation. Id and createdOn must be empty, shipping fields and total are
 * required and bounded, and one to 500 items are required and each is checked under the SAVE
 * group. Finally a client must be present.
 */
package org.miritix.example.knockout.validation;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.miritix.example.knockout.domain.Order;
import org.miritix.example.knockout.domain.OrderItem;
import org.miritix.validation.Groups;

@Component
@Scope("prototype")
public class OrderSaveValidator extends HandyValidator<Order> {
	@Override
	public void validate(Object state) {
		Order target = getTarget();
		
		self.missing("id", target.getId());
		// Must be empty because OrderService.save stamps it after validation.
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
		// Bounds of 5 and 5 make the zip exactly five characters.
		self.mustHaveLengthBetween(5, 5, Errors.LENGTH_ZIP);
		
		self.field("total", target.getTotal());
		self.required(Errors.MUST_BE_MONEY);
		self.mustBeGreaterThan(0f, Errors.GREATER_ZERO);		
			
		self.field("orderItems", target.getOrderItems());
		self.required();
		// An item list of 0 or over 500 items fails with WRONG_COUNT.
		self.mustHaveCountBetween(1, 500, Errors.WRONG_COUNT);
		// stop() comes before the nested item checks, after the list's own required and count
		// checks.
		self.stop();
		self.nestedList(OrderItem.class, Groups.SAVE.class, null);

		// The client is required here, while both update validators require it to be empty.
		self.field("client", target.getClient());
		self.required();
	}
}
