/*
 * JPA entity for a client with a generated id, a name, an email and the orders that reference it;
 * its orders getter is marked @Level(60).
 */
package org.miritix.example.knockout.domain;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;

import org.miritix.Dtobase;
import org.miritix.Level;

@Entity
public class Client extends Dtobase {

	/**
	 * Stays null until save; the tests show a client whose id is preset is refused on save.
	 */
	@Id
	@GeneratedValue
	private Integer id;

	private String name;

	private String email;

	/**
	 * Inverse side: Order.client writes the foreign key, so changing this list alone stores
	 * nothing. There is no cascade, so saving a client saves none of its orders.
	 */
	@OneToMany(mappedBy = "client")
	private List<Order> orders;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * The tests show this stays null in the client list, even for a client that has an order.
	 */
	@Level(60)
	public List<Order> getOrders() {
		return orders;
	}

	public void setOrders(List<Order> orders) {
		this.orders = orders;
	}
}
