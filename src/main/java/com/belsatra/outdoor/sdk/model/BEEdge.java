/*
 * Represents one weighted connection between two node ids. A numeric direction code is mapped to a
 * Direction, and label styling gets defaults when the graph record omits it. BEGraph reads start,
 * end, cost and direction to build its routing graph.
 */
package com.belsatra.outdoor.sdk.model;

import graph.GraphData;

public class BEEdge
{
   private int id;
   private double cost;
   /**
    * Start and end hold node ids, not indexes.
    */
   private int start;
   private int end;
   /**
    * Raw code: 0 is both ways, 1 is start to end, 2 is end to start.
    */
   private int direction;
   private String label;
   private String labelTextColor;
   private String labelBorderColor;
   private int labelTextSize;

   /**
    * Label fields stay unset here: label and colours are null and the size is 0.
    */
   public BEEdge(int id, double cost, int start, int end, int direction)
   {
      this.id = id;
      this.cost = cost;
      this.start = start;
      this.end = end;
      this.direction = direction;
   }

   public double getCost()
   {
      return cost;
   }

   public int getEnd()
   {
      return end;
   }

   public int getId()
   {
      return id;
   }

   public int getStart()
   {
      return start;
   }

   public String getLabel() { return label; }

   public String getLabelBorderColor() { return labelBorderColor; }

   public String getLabelTextColor() { return labelTextColor; }

   public int getLabelTextSize() { return labelTextSize; }

   public void setLabelBorderColor(String labelBorderColor) { this.labelBorderColor = labelBorderColor; }

   public void setLabelTextColor(String labelTextColor) { this.labelTextColor = labelTextColor; }

   public void setLabelTextSize(int labelTextSize) { this.labelTextSize = labelTextSize;}

   public Direction getDirection() {
      // Any code outside 0 to 2 falls back to BiDirection, so a value of 7 is treated as a two-way
      // edge.
      switch (direction) {
         case 0:
            return Direction.BiDirection;
         case 1:
            return Direction.StartToEnd;
         case 2:
            return Direction.EndToStart;
         default:
            return Direction.BiDirection;
      }
   }

   public BEEdge(GraphData.Edge edge)
   {
      this.id = edge.getId();
      this.cost = edge.getCost();
      this.start = edge.getStart();
      this.end = edge.getEnd();
      this.direction = edge.getDirection();

      // The label stays null when absent or empty, which hasLabel reports as no label.
      if(edge.hasLabel()){
         if(!edge.getLabel().isEmpty()){
            this.label = edge.getLabel();
         }
      }

      // Text colour defaults to white when the field is missing or empty.
      if(edge.hasLabelTextColor()){
         if(!edge.getLabelTextColor().isEmpty()){
            this.labelTextColor = edge.getLabelTextColor();
         }else{
            this.labelTextColor = "#FFFFFF";
         }
      }else{
         this.labelTextColor = "#FFFFFF";
      }

      // Border colour gets the same fallback rule, with its own default.
      if(edge.hasLabelBorderColor()){
         if(!edge.getLabelBorderColor().isEmpty()){
            this.labelBorderColor = edge.getLabelBorderColor();
         }else{
            this.labelBorderColor = "#5D5755";
         }
      }else{
         this.labelBorderColor = "#5D5755";
      }

      // Only presence is checked here, so an explicit 0 is kept rather than replaced by the
      // default of 12.
      if(edge.hasLabelTextSize()){
         this.labelTextSize = edge.getLabelTextSize();
      }else{
         this.labelTextSize = 12;
      }
   }

   public boolean hasLabel(){
      return label != null;
   }
}
