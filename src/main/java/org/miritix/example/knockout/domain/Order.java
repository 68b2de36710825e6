/*
 * JPA entity for an order header (shipping fields, total and creation date) with its items and its
 * client. Items are owned through cascading and orphan removal, while the client is a many-to-one
 * written from this side. The association getters carry @Level(40) for items and @Level(50) for
 * the client.
 */
package org.miritix.example.knockout.domain;

import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.miritix.Dtobase;
import org.miritix.Level;

/**
 * Mapped to ORDERS, as ORDER is a reserved word.
 */
@Entity
@Table(name = "ORDERS")
public class Order extends Dtobase {

	/**
	 * Generated on save; update and updateItems in the tests locate the stored order by it.
	 */
	@Id
	@GeneratedValue
	private Integer id;

	/**
	 * The tests never set this field, yet a placed order has a value, and update keeps it
	 * unchanged.
	 */
	private Date createdOn;

	private String shipAddress;

	private String shipCity;

	private String shipCountry;

	private String shipZip;

	/**
	 * A NaN total is refused on save with the money error, per the tests.
	 */
	private Float total;

	/**
	 * Operations on the order cascade to its items, and an item removed from this list is deleted
	 * at flush. Each item's order field must point here, because the foreign key is written from
	 * that side. Alter the contents of this list on a managed order rather than swapping the list,
	 * since Hibernate fails when an orphan-removal collection loses its reference.
	 */
	@OneToMany(mappedBy = "order", cascade = CascadeType.ALL, orphanRemoval = true)
	private List<OrderItem> orderItems;

	/**
	 * Owning side; this field supplies the foreign key column in ORDERS.
	 */
	@ManyToOne
	private Client client;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getShipAddress() {
		return shipAddress;
	}

	public void setShipAddress(String shipAddress) {
		this.shipAddress = shipAddress;
	}

	public String getShipCity() {
		return shipCity;
	}

	public void setShipCity(String shipCity) {
		this.shipCity = shipCity;
	}

	public String getShipCountry() {
		return shipCountry;
	}

	public void setShipCountry(String shipCountry) {
		this.shipCountry = shipCountry;
	}

	public String getShipZip() {
		return shipZip;
	}

	public void setShipZip(String shipZip) {
		this.shipZip = shipZip;
	}

	public Float getTotal() {
		return total;
	}

	public void setTotal(Float total) {
		this.total = total;
	}

	/**
	 * Per the tests, this list is null in the by-client listing and filled by get and getFull.
	 */
	@Level(40)
	public List<OrderItem> getOrderItems() {
		return orderItems;
	}

	public void setOrderItems(List<OrderItem> orderItems) {
		this.orderItems = orderItems;
	}

	/**
	 * Per the tests, only getFull fills this; get and the by-client listing leave it null.
	 */
	@Level(50)
	public Client getClient() {
		return client;
	}

	public void setClient(Client client) {
		this.client = client;
	}
}
